/*
 * Plain request body with two user ids, a totalPrice and a list of DressPricesParamInnerBean that
 * starts empty, not null.
 */
package cn.gardavio.myktv.mvp.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DressPricesParamBean implements Serializable {
    public int buyUserId;
    public List<DressPricesParamInnerBean> list = new ArrayList<>();
    public int totalPrice;
    public int userId;
}
