package net.garrinix.cuthome.bean.dao;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.greendao.UserInfoDao;

public class UserInfoRealDao {

    private static UserInfoRealDao instance;
    private UserInfoDao userInfoDao;

    private UserInfoRealDao() {
        // Captured once at first getInstance; App.daoSession must be set before then.
        userInfoDao = App.daoSession.userInfoDao;
    }

    public static UserInfoRealDao getInstance() {
        if (instance == null) {
            synchronized (UserInfoRealDao.class) {
                if (instance == null) {
                    instance = new UserInfoRealDao();
                }
            }
        }
        return instance;
    }

    /**
     * The stored user, read once at start; null when nobody is signed in.
     */
    public synchronized UserInfo query() {
        return userInfoDao.queryBuilder().limit(1).unique();
    }

    public synchronized void insert(UserInfo userInfo) {
        userInfoDao.insertOrReplace(userInfo);
    }

    public synchronized void update(UserInfo userInfo) {
        userInfoDao.update(userInfo);
    }

    /**
     * Removes the stored user, so the next start begins signed out.
     */
    public synchronized void delete() {
        userInfoDao.deleteAll();
    }
}
