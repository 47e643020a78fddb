/*
 * Declares a login that returns void, so the call itself hands no result back to the caller.
 */
package com.garrario.module_base.repository;

public interface IUserRepository{

    void login(String userName, String password);
}
