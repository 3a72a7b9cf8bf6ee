/*
 * Declares a getter and a setter for each of three string values, and SearchRepository implements
 * them with plain fields.
 */
package com.rr.hitube.ui.search.repository.service;

public interface SearchRepositoryService {

    String getCsn();

    String gettCtoken();

    String gettItct();

    void setCsn(String csn);

    void settCtoken(String tCtoken);

    void settItct(String tItct);
}
