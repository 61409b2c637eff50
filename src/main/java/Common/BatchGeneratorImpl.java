/*
 * Delegates batch creation to a remote CreateBatchBeanRemote, which is looked up once through
 * BatchService when the object is built.
 */
package Common;

import byd.wms.interact.CreateBatchBeanRemote;
import byd.wms.interact.exception.InteractException;

import java.io.IOException;
import java.util.Date;

/**
 * 批次生成实现类
 */
public class BatchGeneratorImpl implements BatchGenerator {

    private CreateBatchBeanRemote bean;

    /**
     * BatchService.getBean returns null when the lookup fails, so construction can still succeed
     * with no bean; the null check in createBatchByDate then turns this into an InteractException
     * on each call.
     */
    public BatchGeneratorImpl() throws IOException {

         bean = (CreateBatchBeanRemote) BatchService.getBean();
    }

    @Override
    public String createBatchByDate(Date prDate) throws InteractException {
        if (bean == null) {//查找批次服务失败
            throw new InteractException("批次服务未找到");
        }
        return bean.createBatchByDate(prDate);
    }
}
