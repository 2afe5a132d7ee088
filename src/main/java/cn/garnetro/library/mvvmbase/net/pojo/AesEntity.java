package cn.garnetro.library.mvvmbase.net.pojo;

import java.util.List;

/**
 * 加密接口的外层结构 {"rows":[{"d":"..."}]}，d 是 Base64(AES) 的 json 字符串，用 RetrofitUtils 解开
 */
public class AesEntity {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String d;

        public String getD() {
            return d;
        }
    }
}
