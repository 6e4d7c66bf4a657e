/*
 * Lists, counts, fetches and saves budgets, and sets a budget's category or its amount, which is
 * given as both text and a double.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.model.Budget;
import com.pelvavan.tools.welnelin.model.Category;

import java.util.List;

public interface BudgetLogic {

    List<Budget> listBudgets();

    Budget getBudget();

    int getBudgetCount();

    boolean saveBudget(Budget budget);

    void setBudgetCategory(Budget budget, Category category);

    void setBudgetAmount(String amount, double value);
}
