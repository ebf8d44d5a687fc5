/*
 * Holds one payment event's details as private string fields behind plain getters and setters, for
 * the pay metrics log. Every field starts null and stays null until its setter is called.
 */
package app.cylatix.syveza.entity;

/** One payment event for the pay metrics log. */
public class PayLogParams {
    /**
     * Every field is a String, the user id and price id included, so a caller holding numeric
     * values must convert them before setting.
     */
    private String userId;
    private String name;
    private String type;
    private String priceId;
    private String channelName;
    private String subChannelName;
    private String paymentId;
    private String uri;
    private String target;
    private String state;
    private String message;

    /**
     * The accessors only read and write the field, with no validation, trimming or defaults, so a
     * value reads back exactly as it was set.
     */
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getPriceId() { return priceId; }
    public void setPriceId(String priceId) { this.priceId = priceId; }
    public String getChannelName() { return channelName; }
    public void setChannelName(String channelName) { this.channelName = channelName; }
    public String getSubChannelName() { return subChannelName; }
    public void setSubChannelName(String subChannelName) { this.subChannelName = subChannelName; }
    public String getPaymentId() { return paymentId; }
    public void setPaymentId(String paymentId) { this.paymentId = paymentId; }
    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public String getTarget() { return target; }
    public void setTarget(String target) { this.target = target; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
