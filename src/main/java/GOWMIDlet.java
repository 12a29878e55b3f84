/*
 * Entry point of the MIDlet: startApp gets the display, stores itself in GameData.manager, builds
 * the game screen with its send-score command and shows a one-item implicit List as the main
 * screen. Every command reaches commandAction, which switches screens by source: from the main
 * list to the game screen, otherwise to a new score form. mainScreen is static so tests can fire
 * commands at it.
 */
import javax.microedition.lcdui.*;
import javax.microedition.midlet.MIDlet;

public final class GOWMIDlet extends MIDlet implements CommandListener {

    public static Displayable mainScreen;

    public Display display;

    public GameScreen gameScreen;

    public final void startApp() {
        display = Display.getDisplay(this);
        GameData.manager = this;
        gameScreen = new GameScreen();
        gameScreen.addCommand(gameScreen.sendScoreCommand);
        gameScreen.setCommandListener(this);
        // An implicit List raises SELECT_COMMAND when its only item, labelled with texts[0], is
        // chosen.
        mainScreen = new List(null, List.IMPLICIT, new String[] {gameScreen.textAt(0)}, null);
        mainScreen.setCommandListener(this);
        display.setCurrent(mainScreen);
    }

    public final void pauseApp() {
    }

    public final void destroyApp(boolean unconditional) {
    }

    public final void commandAction(Command command, Displayable displayable) {
        // Each command from any other screen builds a fresh SendScoreForm, so nothing typed
        // earlier is kept.
        display.setCurrent(displayable == mainScreen ? gameScreen : new SendScoreForm());
    }

    public final void showAlert(String text, Displayable next) {
        // The alert uses the default timeout, then the display moves to next.
        display.setCurrent(new Alert(null, text, null, null), next);
    }

    public final void returnToGame() {
        display.setCurrent(gameScreen);
    }
}
