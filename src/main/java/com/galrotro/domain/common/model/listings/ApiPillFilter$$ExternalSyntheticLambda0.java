package com.galrotro.domain.common.model.listings;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 class shared by many no-argument lambdas. classId picks which static body runs, so
 * this single type serves ApiPillFilter, ApiListingResponse, ApiMarqueeModePrices and the other
 * models.
 */
public final class ApiPillFilter$$ExternalSyntheticLambda0 implements Function0<Object> {
    /**
     * Set once at construction. Each id from 0 to 28 maps to exactly one case, so renumbering the
     * cases changes what every existing instance returns.
     */
    public final byte classId;

    public ApiPillFilter$$ExternalSyntheticLambda0(byte classId) {
        this.classId = classId;
    }

    // Dispatches to the lambda body selected by classId.
    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return ApiPillFilter.$r8$lambda$NjPmFDVW0p9BVXoULEzTl4FOjAI();
            case 1:
                return ApiListingResponse.$r8$lambda$YWcWCxJ4Uh0uvmUjPRGD1ZXqpxQ();
            case 2:
                return ApiListingResponse.$r8$lambda$fhDTyVrS2fDwMe0FUsy40GuKT4w();
            case 3:
                return ApiListingResponse.$r8$lambda$GrsXdHIENvC_s91uPmMsABUsGcs();
            case 4:
                return ApiListingResponse.$r8$lambda$hirtSlWsqrebbbcfFuOT8qdF5lE();
            case 5:
                return ApiListingResponse.$r8$lambda$MgCgIEIWIl_34WU2PjGBqSfIj8U();
            case 6:
                return ApiListingResponse.$r8$lambda$vcJ9VnQcG2tE4e5zOc_ysPtoiZA();
            case 7:
                return ApiListingResponse.$r8$lambda$tcMm5h3BF5vx4qg0iptal68nNZk();
            case 8:
                return ApiListingResponse.$r8$lambda$FVPRs_tYfCeMkzQOf19TWh2hAn8();
            case 9:
                return ApiListingResponse.$r8$lambda$yOaMNl91VhF3o0eczXnS0804wmg();
            case 10:
                return ApiListingResponse.$r8$lambda$ISTbSgMp88v1_Dm_5tq7cEUyPkE();
            case 11:
                return ApiListingResponse.$r8$lambda$nEJpbIelbweZp8hJRrX_6v94_Z4();
            case 12:
                return ApiListingResponse.$r8$lambda$MddYzY1QaKFdRtG2f_RN90pqyzU();
            case 13:
                return ApiMarqueeModePrices.$r8$lambda$2IlPTIttJVx6bbNCYni_ll8d8nQ();
            case 14:
                return ApiMarqueeModePrices.$r8$lambda$C4AawPbI4M82Qmdv_Ar_3FVePks();
            case 15:
                return ApiMarqueeModePrices.$r8$lambda$nBVq4QkEJgFjX_q7zBj5vk3x8zA();
            case 16:
                return ApiMarqueeModePrices.$r8$lambda$TSVhDtgf_XfEZfMKEUkzzZvJ0Do();
            case 17:
                return ApiMarqueeModePrices.$r8$lambda$Va9HnIkSM6NkTbiQi7Xo07I3Ao4();
            case 18:
                return ApiMarqueeModePrices.$r8$lambda$LbgxiZ4kku6WLN3UtkjqR5Dio3A();
            case 19:
                return ApiMarqueeModePrices.$r8$lambda$jY1sUpFmADlMfCSMMhuxnPTAgYw();
            case 20:
                return ApiMarqueeModePrices.$r8$lambda$B2odhE6bByxhQAjn_1SXEljXti0();
            case 21:
                return ApiMarqueeModePrices.$r8$lambda$E_sBdQMpg0W9ebRpQgwPqmTeR5o();
            case 22:
                return ApiMarqueeModePrices.$r8$lambda$6cb5ZVEp2EQ3QDrkU80T2KF1lDg();
            case 23:
                return ApiMarqueeModePrices.$r8$lambda$Xrr0jBNsZMKrzH0Lxj_S_LaU8wg();
            case 24:
                return ApiRemediation.$r8$lambda$sqgmPlbFR_7u4Bwy90nz5aU_sMI();
            case 25:
                return ApiSeatFeature.$r8$lambda$Evek6oQl4aR_NXQuvF9Owu8BGlQ();
            case 26:
                return ApiSeatFeature.$r8$lambda$y6v0IirYY89DrEFoYGHfZgeF5_Q();
            case 27:
                return ApiTrackingInfo.$r8$lambda$mAdHO19OD1VlBEojgmKcZe5OmFw();
            case 28:
                return ApiUgcSubmission.$r8$lambda$j5dkhU3FOCNvMMIgooTbHFth5CU();
            // Catches 29 and every other byte, negatives included, so an out-of-range id is never
            // rejected here and runs this last body instead.
            default:
                return ApiUgcSubmission.$r8$lambda$DD0MwHHm0FGKxf8yxTQdTtAxJbw();
        }
    }
}
