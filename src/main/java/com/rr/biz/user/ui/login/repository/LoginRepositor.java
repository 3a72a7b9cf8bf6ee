package com.rr.biz.user.ui.login.repository;

import com.rr.biz.common.ui.repository.MemoryRepository;

public class LoginRepositor extends MemoryRepository {

}
