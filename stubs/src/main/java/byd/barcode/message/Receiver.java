// Stand-in for the barcode server's message receiver: nothing is sent to it here, it only says it listens.
package byd.barcode.message;

public class Receiver {

    public static void startReceive() {
        System.out.println("barcode Receiver (stand-in): listening");
    }
}
