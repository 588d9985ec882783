/*
 * Stand-in for the app's own HTTP backend: the payment server's "order paid" notice. The Alipay PayTask stand-in calls
 * paid() with the order string that a recharge endpoint returned (moneyCash/recharge, activity/recharge, userVip/open);
 * only then is the order credited (K coins, first-charge gifts or VIP time), once.
 */
package server;

public final class PaymentNotify {

    private PaymentNotify() {
    }

    public static void paid(String orderString) {
        synchronized (Backend.LOCK) {
            if (orderString == null) return;
            int at = orderString.lastIndexOf("&sign=");
            String order = null;
            for (String pair : orderString.split("&")) if (pair.startsWith("out_trade_no=KTV")) order = pair.substring(16);
            if (at < 0 || order == null || !MoneyApi.sign(orderString.substring(0, at)).equals(orderString.substring(at + 6))) {
                System.out.println("[backend] payment notice with a bad order string ignored: " + orderString);
                return;
            }
            Store.Order o;
            try {
                o = Store.orders.get(Integer.parseInt(order));
            } catch (NumberFormatException e) {
                o = null;
            }
            if (o == null || !orderString.equals(o.orderString)) {
                System.out.println("[backend] payment notice for an unknown order ignored: " + orderString);
                return;
            }
            MoneyApi.credit(o);
        }
    }
}
