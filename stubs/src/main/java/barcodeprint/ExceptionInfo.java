// Stand-in for the barcode print library's message helper: raises the given message code as a BeanActionException.
package barcodeprint;

public class ExceptionInfo {

    public static void information(String code) throws BeanActionException {
        throw new BeanActionException(code);
    }
}
