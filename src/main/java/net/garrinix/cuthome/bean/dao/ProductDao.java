package net.garrinix.cuthome.bean.dao;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.greendao.ProductBeanDao;
import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;

public class ProductDao {

    private static ProductDao instance;
    private ProductBeanDao productBeanDao;

    private ProductDao() {
        // Captured once at first getInstance; App.daoSession must be set before then.
        productBeanDao = App.daoSession.productBeanDao;
    }

    public static ProductDao getInstance() {
        if (instance == null) {
            synchronized (ProductDao.class) {
                if (instance == null) {
                    instance = new ProductDao();
                }
            }
        }
        return instance;
    }

    /**
     * All products, the highest order index first.
     */
    public synchronized List<ProductBean> queryList() {
        return productBeanDao.queryBuilder().orderDesc(ProductBeanDao.Properties.OrderIndex).list();
    }

    public synchronized void delete(ProductBean product) {
        productBeanDao.delete(product);
    }

    /**
     * The product with this name, or null.
     */
    public static ProductBean queryUniqueByName(String productName) {
        return getInstance().productBeanDao.queryBuilder()
                .where(ProductBeanDao.Properties.ProductName.eq(productName)).limit(1).unique();
    }

    /**
     * Stores a new product and returns its row id.
     */
    public static long insert(ProductBean product) {
        return getInstance().productBeanDao.insert(product);
    }

    public static void update(ProductBean product) {
        getInstance().productBeanDao.update(product);
    }
}
