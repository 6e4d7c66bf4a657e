package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.model.partner.InvestProject;

/**
 * 理财项目的通知：把推荐的理财项目显示在通知栏
 */
public interface FundLogic {

    void addProject(InvestProject project);
}
