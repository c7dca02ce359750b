/*
 * Realm-persisted record of a stored-value card with its name, type, amount, card number, last
 * top-up and default flag. Its private fields are reached through explicit getters and setters,
 * and initData fills them all in one chained call. isSelected is a separate public flag that
 * initData leaves alone.
 */
package com.dalnovex.majorcineplex.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MCashModel: RealmObject() {

    /**
     * Realm primary key, so each stored record needs a distinct id; it stays null until set.
     */
    @PrimaryKey
    private var id: Int? = null
    private var name: String? = null
    private var type: Int? = null
    private var amount: Int? = null
    private var cardNo: String? = null
    private var lastTopUp: String? = null
    private var isDefault: Boolean? = null
    /**
     * Starts false and is not touched by initData, so callers set it themselves.
     */
    var isSelected: Boolean = false

    fun getId(): Int? {
        return id
    }

    fun setId(id: Int?) {
        this.id = id
    }

    fun getName(): String? {
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun getType(): Int? {
        return type
    }

    fun setType(type: Int?) {
        this.type = type
    }

    fun getAmount(): Int? {
        return amount
    }

    fun setAmount(amount: Int?) {
        this.amount = amount
    }

    fun getCardNo(): String? {
        return cardNo
    }

    fun setCardNo(cardNo: String?) {
        this.cardNo = cardNo
    }

    fun isDefault(): Boolean? {
        return isDefault
    }

    fun setDefault(isDefault: Boolean?) {
        this.isDefault = isDefault
    }

    fun getLastTopUp(): String? {
        return lastTopUp
    }

    fun setLastTopUp(lastTopUp: String?) {
        this.lastTopUp = lastTopUp
    }

    /**
     * Assigns every private field and returns this, so a new object can be built and filled as
     * MCashModel().initData(...) in one expression.
     */
    fun initData(id:Int, name:String, type:Int, amount:Int, cardNo: String, lastTopUp:String, isDefault: Boolean): MCashModel {
        this.id = id
        this.name = name
        this.type = type
        this.amount = amount
        this.cardNo = cardNo
        this.lastTopUp = lastTopUp
        this.isDefault = isDefault

        return this
    }
}
