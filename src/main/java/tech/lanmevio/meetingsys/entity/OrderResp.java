/*
 * Holds one page of the user's orders as a plain bean. It has two paging flags and the list, and
 * each order carries a product, a creation time, a fee as text and a status code; there are only
 * getters and setters, no logic.
 */
package tech.lanmevio.meetingsys.entity;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class OrderResp {
    /**
     * The accessors are isLastPage and setLastPage, so a bean-property mapper sees a property
     * named lastPage, while a field-based mapper such as Gson matches the field name isLastPage.
     */
    private boolean isLastPage;
    private boolean hasNextPage;
    private List<Order> list;

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<Order> getList() {
        return list;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }

    public static class Order {
        private String product;
        private long createtime;
        /**
         * The fee is kept as text; nothing here converts it to a number.
         */
        private String totalFee;
        private int orderStatus;//1 待支付 2 支付中 3 已支付 4 退款中 5 已退款 6 支付错误 7 退款

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
