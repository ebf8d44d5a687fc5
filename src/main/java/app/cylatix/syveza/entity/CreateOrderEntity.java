package app.cylatix.syveza.entity;

/** A Google order created on the server before the billing flow; orderId goes with the purchase. */
public class CreateOrderEntity {
    public String orderId;
}
