/*
 * Serves the current month's budget and the budget figures for each category. It combines Budget
 * rows from BudgetDAO with monthly income and payout totals from the account record logic.
 * getBudget finds or builds the budget for the calendar's current year and month, then
 * fillBudgetStats derives payout, income and balance from the totals. saveBudget reuses the stored
 * id when a row already exists for the same year and month. Category budgets are written through
 * CategoryDAO, and parents are found via CategoryRelationDAO.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.BudgetDAO;
import com.pelvavan.tools.welnelin.dao.CategoryDAO;
import com.pelvavan.tools.welnelin.dao.CategoryRelationDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.model.Budget;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.CategoryRelation;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BudgetLogic implements com.pelvavan.tools.welnelin.logic.BudgetLogic {

    private static com.pelvavan.tools.welnelin.logic.BudgetLogic instance;
    private Context context;
    private BudgetDAO budgetDao;
    private CategoryLogic categoryLogic;
    private CategoryDAO categoryDao;
    private CategoryRelationDAO relationDao;
    private IAccountRecordLogic recordLogic;

    /**
     * The instance is built lazily on the first call and then shared. The context passed on later
     * calls is ignored.
     */
    public static com.pelvavan.tools.welnelin.logic.BudgetLogic getInstance(Context context) {
        if (instance == null) {
            instance = new BudgetLogic(context);
        }
        return instance;
    }

    BudgetLogic(Context context) {
        // Only the application context is kept, so the shared instance does not hold a reference
        // to the caller's context.
        this.context = context.getApplicationContext();
        budgetDao = DAOFactory.getBudgetDAO(this.context);
        categoryDao = DAOFactory.getCategoryDAO(this.context);
        categoryLogic = LogicFactory.getCategoryLogic(this.context);
        relationDao = DAOFactory.getCategoryRelationDAO(this.context);
        recordLogic = LogicFactory.getAccountRecordLogic(this.context);
    }

    @Override
    public Budget getBudget() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0). Budgets are therefore keyed by the
        // zero-based month, and createBudget reads the same fields, so the lookup key and the
        // created row agree.
        int month = calendar.get(Calendar.MONTH);
        Budget budget = budgetDao.findByYearAndMonth(year, month);
        if (budget == null) {
            // When no budget is stored for this month, one with money 0 is built. The caller
            // therefore always gets a budget back.
            budget = createBudget(0);
        }
        fillBudgetStats(budget);
        return budget;
    }

    private void fillBudgetStats(Budget budget) {
        int year = budget.getYear();
        int month = budget.getMonth();

        // The totals are for the budget's own year and month, with null as the name list. As read
        // below, index 0 is income and index 1 is payout.
        double[] amounts = recordLogic.getAmountsByNames(null, year, month);
        budget.setPayout(amounts[1]);
        budget.setIncome(amounts[0]);
        // The balance is money minus payout only; income does not raise it. For example, money
        // 1000 and payout 350 give a balance of 650.
        budget.setBalance(budget.getMoney() - amounts[1]);
    }

    private Budget createBudget(double money) {
        Budget budget = new Budget();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        budget.setYear(year);
        budget.setMonth(month);
        budget.setUid(CommonUtils.generateUuid());
        budget.setMoney(money);
        budgetDao.contains(budget);
        return budget;
    }

    @Override
    public boolean saveBudget(Budget budget) {
        boolean result;
        Budget savedBudget = budgetDao.findByYearAndMonth(budget.getYear(), budget.getMonth());
        if (savedBudget != null) {
            // Copying the stored id makes save target the existing row for that month instead of
            // the new object's own id.
            budget.setId(savedBudget.getId());
            result = budgetDao.save(budget);
        } else {
            // When nothing is stored for that year and month, the result comes from
            // budgetDao.contains instead of save.
            result = budgetDao.contains(budget);
        }
        // Stats are filled only when the write reports success. On false, the budget comes back
        // without fresh payout, income or balance.
        if (result) {
            fillBudgetStats(budget);
        }
        return result;
    }

    @Override
    public List<Budget> listBudgets() {
        return budgetDao.findAll();
    }

    @Override
    public int getBudgetCount() {
        return budgetDao.count();
    }

    @Override
    public void setBudgetAmount(String name, double amount) {
        // The name argument is used as a uid, both for the category lookup and for the relation
        // lookup. If the uid is unknown, nothing changes.
        Category category = categoryDao.findByUid(name);
        boolean exists = category != null;
        if (exists) {
            List<CategoryRelation> parentRelations = relationDao.listByUid(name);
            if (parentRelations != null) {
                // Each parent reached through the relations receives the same amount only when its
                // budget money is 0 or below, so a parent with its own budget keeps it. For
                // example, setting a child to 200 gives a parent at 0 the value 200 and leaves a
                // parent at 500 unchanged. The category itself is updated afterwards in every
                // case.
                for (CategoryRelation relation : parentRelations) {
                    String parentUid = relation.getParentUid();
                    category = categoryDao.findByUid(parentUid);
                    if (category != null) {
                        if (category.getBudgetMoney() <= 0) {
                            categoryDao.updateBudget(parentUid, amount);
                        }
                    }
                }
            }
            categoryDao.updateBudget(name, amount);
        }
    }

    @Override
    public void setBudgetCategory(Budget budget, Category category) {
        String name = category.getName();
        List<String> names = new ArrayList<String>();
        names.add(name);

        if (category != null) {
            // The totals cover the category's own name plus the names of the sub categories that
            // listSubCategories returns for its uid.
            List<Category> childrenCategories = categoryLogic.listSubCategories(category.getUid());
            if (childrenCategories != null) {
                for (Category childCategory : childrenCategories) {
                    names.add(childCategory.getName());
                }
            }
        }
        int year = budget.getYear();
        int month = budget.getMonth();
        double[] amounts = LogicFactory.getAccountRecordLogic(context).getAmountsByNames(names, year, month);
        // The balance is budget money minus payout (amounts[1]) for the budget's year and month.
        // For example, 300 budgeted with 120 spent gives 180. The value is set only on the passed
        // Category object; nothing here writes it back through a DAO.
        category.setBalanceMoney(category.getBudgetMoney() - amounts[1]);
    }
}
