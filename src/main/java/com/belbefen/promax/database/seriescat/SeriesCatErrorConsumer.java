/*
 * Handles errors for the category load subscription by passing each Throwable to the view model's
 * logError.
 */
package com.belbefen.promax.database.seriescat;

import io.reactivex.functions.Consumer;

public final class SeriesCatErrorConsumer implements Consumer<Throwable> {
  private final SeriesCatViewModel viewModel;

  public SeriesCatErrorConsumer(SeriesCatViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable t) throws Exception {
    viewModel.logError(t);
  }
}
