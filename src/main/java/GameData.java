/**
 * Static state shared across classes: the score and the running MIDlet.
 */
public final class GameData {

    public static int score;

    public static GOWMIDlet manager;
}
