/*
 * Declares the getter and setter pairs that Realm proxy classes implement for a profile, so that
 * each stored field is read and written through those methods. Each field has one realmGet$ and
 * one realmSet$ with matching types.
 */
package io.realm;

import com.dalnovex.majorcineplex.model.AddressModel;

public interface com_dalnovex_majorcineplex_model_ProfileModelRealmProxyInterface {
    public String realmGet$firstName();

    public void realmSet$firstName(String value);

    public String realmGet$lastName();

    public void realmSet$lastName(String value);

    public String realmGet$email();

    public void realmSet$email(String value);

    public String realmGet$avatarUrl();

    public void realmSet$avatarUrl(String value);

    /**
     * The date of birth is kept as a String, so any parsing or formatting falls to callers.
     */
    public String realmGet$dateOfBirth();

    public void realmSet$dateOfBirth(String value);

    public String realmGet$gender();

    public void realmSet$gender(String value);

    public String realmGet$schoolName();

    public void realmSet$schoolName(String value);

    /**
     * The address is a linked model object rather than a plain value, so this pair passes an
     * AddressModel instance.
     */
    public AddressModel realmGet$addressModel();

    public void realmSet$addressModel(AddressModel value);
}
