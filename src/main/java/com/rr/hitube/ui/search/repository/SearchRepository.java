/*
 * Holds three search-related strings in plain fields that are read and written through the getters
 * and setters of SearchRepositoryService, and it inherits the rest of its behaviour from
 * MemoryRepository.
 */
package com.rr.hitube.ui.search.repository;

import com.rr.biz.common.ui.repository.MemoryRepository;
import com.rr.hitube.ui.search.repository.service.SearchRepositoryService;

public class SearchRepository extends MemoryRepository implements SearchRepositoryService {

    /**
     * All three fields start as null and stay null until their setter runs. No setter checks or
     * copies its argument.
     */
    private String csn;
    private String tCtoken;
    private String tItct;

    @Override
    public String getCsn() {
        return csn;
    }

    @Override
    public String gettCtoken() {
        return tCtoken;
    }

    @Override
    public String gettItct() {
        return tItct;
    }

    @Override
    public void setCsn(String csn) {
        this.csn = csn;
    }

    @Override
    public void settCtoken(String tCtoken) {
        this.tCtoken = tCtoken;
    }

    @Override
    public void settItct(String tItct) {
        this.tItct = tItct;
    }
}
