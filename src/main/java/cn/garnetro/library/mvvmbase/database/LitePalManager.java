/*
 * Wraps LitePal's static query and delete calls behind a lazily created singleton. Each method
 * passes its varargs straight through to LitePal as a condition clause followed by its arguments.
 */
package cn.garnetro.library.mvvmbase.database;

import org.litepal.LitePal;

import java.util.List;

/**
 * 本地数据库（LitePal）的查询和删除
 */
public class LitePalManager {

    private static volatile LitePalManager sInstance;

    private LitePalManager() {
    }

    /**
     * Double-checked locking. The volatile field makes sure a thread that skips the lock sees a
     * fully constructed instance.
     */
    public static LitePalManager getInstance() {
        if (sInstance == null) {
            synchronized (LitePalManager.class) {
                if (sInstance == null) {
                    sInstance = new LitePalManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 按条件查询
     *
     * @param clazz      表对应的类
     * @param conditions 第一个是带 ? 的条件语句，后面依次是参数
     */
    public <T> List<T> findDataWithConditions(Class<T> clazz, String... conditions) {
        // For example, ("name = ? and age > ?", "Tom", "20") becomes a where clause with Tom and
        // 20 bound to the two placeholders.
        return LitePal.where(conditions).find(clazz);
    }

    /**
     * 按条件查询第一条，没有时为 null
     */
    public <T> T findFirstDataWithConditions(Class<T> clazz, String... conditions) {
        return LitePal.where(conditions).findFirst(clazz);
    }

    /**
     * 按条件删除，返回删除的条数
     */
    public int deleteAllData(Class<?> clazz, String... conditions) {
        return LitePal.deleteAll(clazz, conditions);
    }
}
