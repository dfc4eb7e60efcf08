package server;

/**
 * Test-only: marks an order paid (state 2, awaiting shipment) in the backend stand-in's store, as the
 * real backend does once a payment is confirmed. No payment stand-in and no endpoint ever does this.
 */
public final class PaidOrders {
    private PaidOrders() {
    }

    public static void markPaid(String orderGuid) {
        synchronized (Handlers.class) {
            Handlers.first("order", o -> Handlers.id(o).equals(orderGuid)).addProperty("OrderState", 2);
        }
    }
}
