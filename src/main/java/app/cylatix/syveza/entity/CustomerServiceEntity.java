package app.cylatix.syveza.entity;

/** The customer service contact: its IM account name, and whether the entry shows. */
public class CustomerServiceEntity {
    private String name;
    private boolean show;

    public String getName() {
        return name;
    }

    public boolean getShow() {
        return show;
    }
}
