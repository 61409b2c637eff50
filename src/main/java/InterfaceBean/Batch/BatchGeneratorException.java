/*
 * Checked exception that carries only a message text, for failures in batch-number generation.
 */
package InterfaceBean.Batch;

/**
 * 生成批次号失败时抛出
 */
public class BatchGeneratorException extends Exception {

    public BatchGeneratorException(String message) {
        super(message);
    }
}
