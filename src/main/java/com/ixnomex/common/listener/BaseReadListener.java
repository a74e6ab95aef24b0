/*
 * Buffers rows from an EasyExcel read and hands them to a caller-supplied consumer in batches of
 * BATCH_COUNT, then flushes any remainder when parsing ends. With the default of 1000, 2500 rows
 * reach the consumer as 1000, 1000 and 500; no rows means no call.
 */
package com.ixnomex.common.listener;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.read.listener.ReadListener;
import com.alibaba.excel.util.ListUtils;

import java.util.List;
import java.util.function.Consumer;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 默认的解析监听器。 在这里一点一点的拼装成自己想要的数据,之后再统一操作
 */
public class BaseReadListener<T> implements ReadListener<T> {

    /**
     * 每隔BATCH_COUNT条交给consumer处理，然后清理list
     */
    public static int BATCH_COUNT = 1000;
    /**
     * 缓存的数据
     */
    private List<T> cachedDataList = ListUtils.newArrayListWithExpectedSize(BATCH_COUNT);

    private final Consumer<List<T>> consumer;

    public BaseReadListener(Consumer<List<T>> consumer) {
        this.consumer = consumer;
    }

    /**
     * 这个每一条数据解析都会来调用
     *
     * @param data    one row value. It is same as {@link AnalysisContext#readRowHolder()}
     */
    @Override
    public void invoke(T data, AnalysisContext context) {
        // BATCH_COUNT is read on every row, so changing the public static value alters the
        // threshold for all listeners, even those already reading.
        cachedDataList.add(data);
        // 达到BATCH_COUNT了，交给consumer处理一次
        if (cachedDataList.size() >= BATCH_COUNT) {
            // A new list then replaces the handed-over one instead of clearing it, so the consumer
            // may keep the batch it received.
            consumer.accept(cachedDataList);
            // 处理完成清理 list
            cachedDataList = ListUtils.newArrayListWithExpectedSize(BATCH_COUNT);
        }
    }

    /**
     * 所有数据解析完成了 都会来调用
     */
    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {
        // 这里也要处理数据，确保最后遗留的数据也交给consumer
        if (CollectionUtils.isNotEmpty(cachedDataList)) {
            consumer.accept(cachedDataList);
        }
    }
}
