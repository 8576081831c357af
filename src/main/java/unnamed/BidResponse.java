package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 竞价响应数据模型（纯 POJO，不包含业务逻辑）
 */
public class BidResponse {

    /** TOKEN - 对应接口中的 token */
    @JSONField(name = "token")
    public String token;

    /** 对应接口中的 nbr */
    @JSONField(name = "nbr")
    public String noBidReason;

    /** 对应接口中的 seatbid */
    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    /** seatbid 元素（静态内部类） */
    public static class SeatBid {
        /** 出价列表 - 对应接口中的 bid */
        @JSONField(name = "bid")
        public List<Bid> bids;

        /** 出价（静态内部类） */
        public static class Bid {
            /** 价格 - 对应接口中的 price */
            @JSONField(name = "price")
            public String price;

            /** 对应接口中的 nurl */
            @JSONField(name = "nurl")
            public String winNoticeUrl;

            /** 对应接口中的 lurl */
            @JSONField(name = "lurl")
            public String lossNoticeUrl;
        }
    }
}
