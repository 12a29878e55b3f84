// Stand-in for the phone's SMS service: send prints each message.
import java.util.*;
import javax.microedition.io.Connection;
import javax.wireless.messaging.*;
import org.microemu.microedition.*;
import org.microemu.microedition.io.ConnectorAdapter;

public final class SmsStandIn extends ConnectorAdapter implements ImplementationInitialization {

    public final void registerImplementation(Map parameters) {
        ImplFactory.registerGCF("sms", this);
    }

    public final void notifyMIDletStart() { }

    public final void notifyMIDletDestroyed() { }

    public final Connection open(String name, int mode, boolean timeouts) {
        return new Sms(name.substring("sms://".length()));
    }

    public static final class Sms extends org.microemu.cldc.sms.Connection implements TextMessage {

        public String address, payload;

        public Sms(String number) {
            if (number.length() == 0) {
                throw new IllegalArgumentException();
            }
            address = number;
        }

        /**
         * Ignores type and always returns a text message, whereas the messaging API's newMessage
         * throws IllegalArgumentException for an unknown type.
         */
        public final Message newMessage(String type) {
            return new Sms(address);
        }

        public final void send(Message message) {
            System.out.println("SMS to " + message.getAddress() + ": " + ((TextMessage) message).getPayloadText());
        }

        public final String getAddress() { return address; }
        public final void setAddress(String number) { address = number; }
        public final String getPayloadText() { return payload; }
        public final void setPayloadText(String text) { payload = text; }
        public final Date getTimestamp() { return null; }
    }
}
