/*
 * Carries the audit fields shared by trip DTOs: creation and last-update times, the ids of the
 * users responsible, and an active flag. Subclasses inherit them through plain getters and
 * setters, and any subclass using callSuper equality includes them in its comparisons.
 */
package com.dortavik.trips.commons.dtos;

import lombok.EqualsAndHashCode;
import org.joda.time.DateTime;

/**
 * Lombok generates equals and hashCode from all five audit fields, so two DTOs that differ only by
 * timestamp or user id are unequal.
 */
@EqualsAndHashCode
public abstract class AbstractDTO {

  protected DateTime createdAt;

  protected DateTime lastUpdatedAt;

  protected String createdById;

  protected String lastUpdatedById;

  /**
   * Boxed Boolean, so null is possible and stays distinct from false.
   */
  protected Boolean isActive;

  public DateTime getCreatedAt() {
    return createdAt;
  }

  public DateTime getLastUpdatedAt() {
    return lastUpdatedAt;
  }

  public String getCreatedById() {
    return createdById;
  }

  public String getLastUpdatedById() {
    return lastUpdatedById;
  }

  public Boolean getIsActive() {
    return isActive;
  }

  public void setCreatedAt(final DateTime createdAt) {
    this.createdAt = createdAt;
  }

  public void setLastUpdatedAt(final DateTime lastUpdatedAt) {
    this.lastUpdatedAt = lastUpdatedAt;
  }

  public void setCreatedById(final String createdById) {
    this.createdById = createdById;
  }

  public void setLastUpdatedById(final String lastUpdatedById) {
    this.lastUpdatedById = lastUpdatedById;
  }

  public void setIsActive(final Boolean isActive) {
    this.isActive = isActive;
  }
}
