/*
 * Reuses TabIndicatorRepository unchanged, adding no fields or methods of its own.
 */
package com.rr.biz.user.ui.purse.repository;

import com.rr.biz.common.ui.repository.TabIndicatorRepository;

public class MyPurseRepository extends TabIndicatorRepository {
}
