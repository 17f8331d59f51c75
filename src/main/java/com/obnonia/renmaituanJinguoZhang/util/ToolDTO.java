/*
 * A HashMap whose put throws a RuntimeException once setReadonly(true) is called. It can also
 * strip entries whose value is null or whose string form is empty.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 工具--DTO类 Description：可设为只读的HashMap
 */
@SuppressWarnings("all")
public class ToolDTO<K, V> extends HashMap<K, V> implements Serializable {

    private static final long serialVersionUID = -6377960213315892547L;

    private boolean readonly = false;

    /**
     * 向DTO放入数据，只读时抛出异常
     */
    @Override
    public V put(K objKey, V objValue) {
        // The read-only check lives in this put override alone.
        if(readonly){
            throw new RuntimeException("属性只读");
        }
        return super.put(objKey, objValue);
    }

    /**
     * 设置DTO是否只读
     */
    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    /**
     * 移除map中的空值item
     */
    public void removeEmptyValueItem() {
        Iterator<Map.Entry<K, V>> it = entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<K, V> entry = it.next();
            // A value counts as empty when it is null or when String.valueOf of it gives "", so an
            // empty StringBuilder is removed too.
            if (null == entry.getValue() || "".equals(String.valueOf(entry.getValue()))) {
                // Removing through the iterator lets entries be deleted during the loop without a
                // ConcurrentModificationException. This works even while the map is read-only.
                it.remove();
            }
        }
    }
}
