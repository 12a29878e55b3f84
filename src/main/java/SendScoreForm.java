/*
 * Collects a nickname of up to six characters, shows the current score, and on the send command
 * texts the nickname and score as one SMS from a background thread. The destination number is
 * rebuilt from an int array by decodeChars on every send, and the result decides which alert and
 * follow-up screen the manager shows. The back command returns to the game without sending.
 */
import javax.microedition.io.Connector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SendScoreForm extends Form implements CommandListener {

    public TextField nicknameField = new TextField("Hãy nhập biệt danh", null, 6, TextField.ANY);

    public Command sendCommand = new Command("Gửi", 4, 0);

    public Command backCommand = new Command("Quay lại", 2, 1);

    // SMS destination number, stored as character codes
    public int[] destinationCodes = {0x0031, 0x0033, 0x0038, 0x0032, 0x0036, 0x0034, 0x0036, 0x0034, 0x0036, 0x0036, 0x0032};

    public SendScoreForm() {
        super("Gửi điểm");
        append(nicknameField);
        append("\n");
        // The score is read once here, so the shown value stays fixed for this form's lifetime.
        append("Điểm của bạn:" + GameData.score);
        append("\n");
        append("Bấm Gửi để tải lên");
        append("\n");
        append("Bấm Quay lại để trở về game");
        append("\n");
        append("Lần gửi này miễn phí");
        addCommand(sendCommand);
        addCommand(backCommand);
        setCommandListener(this);
    }

    public final String buildMessage() {
        // The same textAt(6) text is placed before the nickname and again before the score.
        return GameData.manager.gameScreen.textAt(6) + nicknameField.getString() + GameData.manager.gameScreen.textAt(6) + GameData.score;
    }

    public final boolean sendSms() {
        final String smsMessage = buildMessage();
        final String finalNumber = decodeChars(destinationCodes);

        MessageConnection connection = null;
        try {
            connection = (MessageConnection) Connector.open("sms://" + finalNumber);
            TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
            message.setPayloadText(smsMessage);
            connection.send(message);
            connection.close();
            return true;
        } catch (Exception e) {
            try {
                // If Connector.open threw, connection is still null, and the resulting
                // NullPointerException is swallowed here, so the method still returns false.
                connection.close();
            } catch (Exception ignored) {
            }
            return false;
        }
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == sendCommand) {
            // Each press of send starts a new thread, keeping the messaging calls off the thread
            // that delivers command events.
            new Thread() {
                public void run() {
                    if (sendSms()) {
                        GameData.manager.showAlert("Gửi thành công", GameData.manager.gameScreen);
                    } else {
                        // On failure the alert leads to the main screen rather than the game
                        // screen.
                        GameData.manager.showAlert("Gửi thất bại", GOWMIDlet.mainScreen);
                    }
                }
            }.start();
        } else if (command == backCommand) {
            GameData.manager.returnToGame();
        }
    }

    public final String decodeChars(int[] codes) {
        StringBuffer str = new StringBuffer();

        for (int i = 0; i < codes.length; i++) {
            // Each int is cast to a 16-bit char, so values above 0xFFFF lose their high bits.
            str.append((char) codes[i]);
        }

        return str.toString();
    }
}
