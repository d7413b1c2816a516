/*
 * Handles success for the category load subscription by passing each emitted list to the view
 * model.
 */
package com.belbefen.promax.database.seriescat;

import com.belbefen.promax.model.LiveCategory;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class SeriesCatListConsumer implements Consumer<List<LiveCategory>> {
  private final SeriesCatViewModel viewModel;

  public SeriesCatListConsumer(SeriesCatViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(List<LiveCategory> seriesCatList) throws Exception {
    // postSeriesCats uses postValue, so this may run on any thread.
    viewModel.postSeriesCats(seriesCatList);
  }
}
