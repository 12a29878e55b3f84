/*
 * Canvas game screen whose texts label the main list item and the send-score command; paint fills
 * the whole canvas.
 */
import javax.microedition.lcdui.*;

public final class GameScreen extends Canvas {

    public String[] texts = {"Chơi", "Gửi điểm", "", "", "", "", " "};

    public Command sendScoreCommand = new Command(texts[1], Command.SCREEN, 0);

    public final String textAt(int index) {
        return texts[index];
    }

    public final void paint(Graphics g) {
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}
