// Stand-in for the barcode print library's checked exception; its message is the message code it carries.
package barcodeprint;

public class BeanActionException extends Exception {

    public BeanActionException(String code) {
        super(code);
    }
}
