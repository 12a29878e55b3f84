/*
 * Runs the MIDlet in headless MicroEmulator with SmsStandIn serving sms connections, sets the
 * score to 42 and moves from the main list to the game screen once. Before each test the score
 * form is opened from the game screen; tests cover a successful send, a failed send and going
 * back.
 */
import static org.junit.Assert.*;

import java.util.concurrent.locks.LockSupport;
import javax.microedition.lcdui.*;
import org.junit.*;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class GameTest {

    SendScoreForm form;

    @BeforeClass
    public static void startGame() {
        // The impl option loads SmsStandIn, so sent messages are printed.
        Headless.main(new String[] {"--appclassloader", "system", "--impl", "SmsStandIn", "GOWMIDlet"});
        GameData.score = 42;
        // A null command only waits until startApp has shown the main list.
        press(null, null, List.class);
        press(List.SELECT_COMMAND, GOWMIDlet.mainScreen, GameScreen.class);
    }

    @Before
    public void openForm() {
        form = (SendScoreForm) press(GameData.manager.gameScreen.sendScoreCommand, GameData.manager.gameScreen, Form.class);
        assertEquals("Điểm của bạn:42", ((StringItem) form.get(2)).getText());
    }

    @Test
    public void sendShowsSuccessThenGame() {
        form.nicknameField.setString("Tuan");
        assertEquals(" Tuan 42", form.buildMessage());
        send("Gửi thành công", GameScreen.class);
    }

    @Test
    public void failedSendShowsFailureThenMainScreen() {
        // With no destination codes the send is expected to fail and lead back to the main list.
        form.destinationCodes = new int[0];
        send("Gửi thất bại", List.class);
    }

    @Test
    public void backShowsGame() {
        press(form.backCommand, form, GameScreen.class);
    }

    void send(String text, Class next) {
        Alert alert = (Alert) press(form.sendCommand, form, Alert.class);
        assertEquals(text, alert.getString());
        press(Alert.DISMISS_COMMAND, alert, next);
    }

    static Displayable press(Command command, Displayable screen, Class next) {
        if (command != null) {
            MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(command, screen);
        }
        // Polls up to 100 times, 50 ms apart, about five seconds; the given screen is checked
        // first.
        for (int i = 0; i < 100 && !next.isInstance(screen); i++, LockSupport.parkNanos(50000000)) {
            screen = GameData.manager.display.getCurrent();
        }
        assertTrue(next.isInstance(screen));
        return screen;
    }
}
