package com.syveza.app.mvp.bean;

public class GiftSendBackBean {
}
