package tech.lanmevio.meetingsys.entity;

/**
 * Membership state of the user. Neither flag set means a member.
 */
public class ExperVip {
    private boolean expired;//已過期
    private boolean disabled;//已停用

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
