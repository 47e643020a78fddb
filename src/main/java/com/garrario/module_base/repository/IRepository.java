package com.garrario.module_base.repository;

/**
 * 数据仓库接口
 * (接口隔离原则)
 */
interface IRepository {

}
