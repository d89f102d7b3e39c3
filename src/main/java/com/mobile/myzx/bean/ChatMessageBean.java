package com.mobile.myzx.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** Order-status notice carried in an IM message's extra, passed on by EventBus. */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ChatMessageBean {
    private String order_id;
    private String status;
    private String type;
}
