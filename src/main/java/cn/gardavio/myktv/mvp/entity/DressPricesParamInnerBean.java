/*
 * Plain holder of one entry's buyPrice, id, productId and validity ints.
 */
package cn.gardavio.myktv.mvp.entity;

import java.io.Serializable;

public class DressPricesParamInnerBean implements Serializable {
    public int buyPrice;
    public int id;
    public int productId;
    public int validity;
}
