package com.garrario.module_home.activity.register_merchant.interfaces;

/**
 * Description: 用于index and 添加适配器之间的传值
 */
public interface MerComInterface {

    /**
     * 删除eidttext的时候提醒不能小于一个
     */
    void showToast();

    /**
     * 删除单个数据
     *
     * @param position
     */
    void removePosition(int position);
}
