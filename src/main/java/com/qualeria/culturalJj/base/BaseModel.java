/*
 * Every model gets a TAG naming its concrete class, plus the single NetworkManager.
 */
package com.qualeria.culturalJj.base;

/**
 * Base of every model: networkManager is set here, before a subclass's field initialisers run.
 */
public class BaseModel {

    public String TAG = getClass().getName();

    protected NetworkManager networkManager = NetworkManager.getInstance();
}
