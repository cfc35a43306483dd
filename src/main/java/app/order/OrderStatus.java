package app.order;

/**
 * Status of a maintenance booking order (Vehiclemaintain.newStatus): code and the text shown for it.
 */
public enum OrderStatus {
    /**
     * Codes run from 1 to 5, and fromCode maps any other code to null.
     */
    ORDER_INIT(1, "待确认"),
    ORDER_CONFIRM(2, "已确认"),
    ORDER_COMPLETE(3, "已完成"),
    ORDER_CANCEL(4, "已取消"),
    ORDER_OVERDUE(5, "已逾期");

    private final int code;
    private final String description;

    OrderStatus(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The status with this code, or null for an unknown code.
     */
    public static OrderStatus fromCode(int code) {
        // This is a linear scan over five constants, so callers must handle null for any code
        // outside 1 to 5.
        for (OrderStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return null;
    }
}
