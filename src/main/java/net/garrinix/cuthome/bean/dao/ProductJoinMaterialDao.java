package net.garrinix.cuthome.bean.dao;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.greendao.ProductJoinMaterialBeanDao;
import net.garrinix.cuthome.modul.lvmu.bean.ProductJoinMaterialBean;

public class ProductJoinMaterialDao {

    private static ProductJoinMaterialDao instance;
    private ProductJoinMaterialBeanDao productJoinMaterialBeanDao;

    private ProductJoinMaterialDao() {
        // Captured once at first getInstance; App.daoSession must be set before then.
        productJoinMaterialBeanDao = App.daoSession.productJoinMaterialBeanDao;
    }

    public static ProductJoinMaterialDao getInstance() {
        if (instance == null) {
            synchronized (ProductJoinMaterialDao.class) {
                if (instance == null) {
                    instance = new ProductJoinMaterialDao();
                }
            }
        }
        return instance;
    }

    /**
     * The product-material links of one product.
     */
    public synchronized List<ProductJoinMaterialBean> query(Long productId) {
        return productJoinMaterialBeanDao.queryBuilder()
                .where(ProductJoinMaterialBeanDao.Properties.ProductId.eq(productId)).list();
    }
}
