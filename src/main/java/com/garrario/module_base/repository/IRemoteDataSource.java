package com.garrario.module_base.repository;

/**
 * 远程数据源
 * (接口隔离原则)
 */
interface IRemoteDataSource {
}
