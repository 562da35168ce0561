/*
 * Three constants naming a create, update or delete action.
 */
package com.bridaria.nibss.bvn.model;

public enum WebAuditAction
{
    CREATED,
    UPDATED,
    DELETED
}
