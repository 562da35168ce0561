package com.bridaria.nibss.bvn.view;

/**
 * Marker interfaces selecting which parts of a model are serialised for each audience.
 */
public class View {

    /**
     * Interfaces that do not extend each other select disjoint audiences.
     */
    public interface Internal {
    } // The Model should be displayed only for the internal users

    public interface ThirdParty { // The Model can be displayed to third party applications
    }

    /**
     * Anything tagged ThirdParty is also shown to BVN clients.
     */
    public interface BVNClient extends ThirdParty {
    } // The Model is allowed to be displayed to BVN clients. Subset of ThirdParty
}
