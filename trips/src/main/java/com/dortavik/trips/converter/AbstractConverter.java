/*
 * Defines the two-way conversion contract between a DTO type and a model type. It also supplies a
 * helper that subclasses use to copy the five shared audit fields from an entity onto a DTO.
 */
package com.dortavik.trips.converter;

import com.dortavik.trips.commons.dtos.AbstractDTO;
import com.dortavik.trips.model.AbstractEntity;

public abstract class AbstractConverter<Dto, Model> {

  public abstract Dto convertToDTO(Model model);

  public abstract Model convertToModel(Dto dto);

  /**
   * Both arguments are dereferenced without checks, so a null DTO or entity throws
   * NullPointerException.
   */
  protected void setAbstractDTOFields(AbstractDTO abstractDTO, AbstractEntity abstractEntity) {
    abstractDTO.setCreatedAt(abstractEntity.getCreatedAt());
    abstractDTO.setLastUpdatedAt(abstractEntity.getLastUpdatedAt());
    abstractDTO.setCreatedById(abstractEntity.getCreatedById());
    abstractDTO.setLastUpdatedById(abstractEntity.getLastUpdatedById());
    abstractDTO.setIsActive(abstractEntity.getIsActive());
  }

}
