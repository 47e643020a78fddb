package com.garrario.module_base.repository;

/**
 * 本地数据源
 * (接口隔离原则)
 */
interface ILocalDataSource {
}
