// Stand-in for the WMS interaction client's checked exception.
package byd.wms.interact.exception;

public class InteractException extends Exception {

    public InteractException(String message) {
        super(message);
    }
}
